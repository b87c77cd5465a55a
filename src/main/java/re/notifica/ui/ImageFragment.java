/*
 * Displays one notification content item as an image in a plain ImageView built in code. The image
 * is loaded through AssetLoader from the string held in the content's data. The content is set
 * before the fragment is shown, then saved to and restored from the instance-state bundle when the
 * fragment is recreated.
 */
package re.notifica.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import re.notifica.model.NotificareContent;
import re.notifica.util.AssetLoader;

public class ImageFragment extends Fragment {

    private static final String SAVED_INSTANCE_CONTENT = "re.notifica.ui.fragment.Content";

    private NotificareContent content;

    public void setContent(NotificareContent content) {
        this.content = content;
    }

    public NotificareContent getContent() {
        return content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Check for saved instances
        if (savedInstanceState != null) {
            // Restores the content after recreation, replacing any value set through the setter.
            content = savedInstanceState.getParcelable(SAVED_INSTANCE_CONTENT);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(SAVED_INSTANCE_CONTENT, content);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(inflater.getContext());
        // Requires content to be non-null and its data to be a String. Any other type makes the
        // cast throw ClassCastException.
        AssetLoader.loadImage((String) getContent().getData(), imageView);

        return imageView;
    }

}
