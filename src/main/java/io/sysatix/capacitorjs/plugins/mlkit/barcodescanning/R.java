package io.sysatix.capacitorjs.plugins.mlkit.barcodescanning;

public final class R {

  private R() {
    // Данный класс не требуется инстанциировать
  }


  public static final class layout {
    public static int bridge_layout_main = 0x7F0D0041;

    private layout() {
      // Данный класс не требуется инстанциировать
    }
  }


  public static final class id {
    /**
     * Id вью предпросмотра камеры
     */
    public static int preview_view = 0x7F0A0613;
    /**
     * Id вьюхи capacitor webview
     */
    public static int webview = 0x7F0A0944;

    private id() {
      // Данный класс не требуется инстанциировать
    }
  }
}
