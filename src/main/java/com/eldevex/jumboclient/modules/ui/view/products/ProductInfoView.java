package com.eldevex.jumboclient.modules.ui.view.products;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdalio.legacy.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One block of product information (layout products_detail_info_view): a header, a sub header, an
 * optional image, body lines, allergen lines, sub text lines, a link and bottom lines. Parts
 * without content are hidden.
 */
public class ProductInfoView extends LinearLayout {

    public ProductInfoView(Context context) {
        super(context);
    }

    public ProductInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the content collected by the builder.
     */
    public void setProductInfo(ProductInfoViewBuilder builder) {
        setText(R.id.product_details_info_view_header, builder.headerText);
        setText(R.id.product_details_info_view_sub_header, builder.subHeaderText);
        setText(R.id.product_details_info_view_body, join(builder.bodyLines));
        setText(R.id.product_details_info_view_allergens_body, join(builder.allergensBodyLines));
        setText(R.id.product_details_info_view_sub_txt, join(builder.subTextLines));
        setText(R.id.product_details_info_view_bottom, join(builder.bottomLines));

        ImageView image = findViewById(R.id.product_details_info_view_image);
        if (image != null) {
            // Any value below 1 means no image, e.g. the -1 callers pass.
            if (builder.imageResource > 0) {
                image.setImageResource(builder.imageResource);
                image.setVisibility(VISIBLE);
            } else {
                image.setVisibility(GONE);
            }
        }

        TextView link = findViewById(R.id.product_details_info_view_link_txt);
        if (link != null) {
            setText(R.id.product_details_info_view_link_txt, builder.linkText);
            final ProductInfoViewBuilder.LinkTextClickedListener linkListener = builder.linkListener;
            link.setOnClickListener(linkListener == null ? null : new OnClickListener() {
                @Override
                public void onClick(View v) {
                    linkListener.onLinkTextClicked();
                }
            });
        }

        if (builder.viewId != View.NO_ID) {
            setId(builder.viewId);
        }
    }

    private void setText(int viewId, String text) {
        TextView textView = findViewById(viewId);
        if (textView == null) {
            return;
        }
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    private static String join(List<String> lines) {
        return lines.isEmpty() ? null : TextUtils.join("\n", lines);
    }

    /**
     * Collects the content of a {@link ProductInfoView}. Null or empty lines are left out.
     */
    public static class ProductInfoViewBuilder {
        private String headerText;
        private String subHeaderText;
        private final List<String> bodyLines = new ArrayList<>();
        private final List<String> allergensBodyLines = new ArrayList<>();
        private final List<String> subTextLines = new ArrayList<>();
        private final List<String> bottomLines = new ArrayList<>();
        private int imageResource = -1;
        private String linkText;
        private LinkTextClickedListener linkListener;
        private int viewId = View.NO_ID;

        /**
         * Told when the link below the text is tapped.
         */
        public interface LinkTextClickedListener {
            void onLinkTextClicked();
        }

        public ProductInfoViewBuilder setHeaderText(String headerText) {
            this.headerText = headerText;
            return this;
        }

        public ProductInfoViewBuilder setSubHeaderText(String subHeaderText) {
            this.subHeaderText = subHeaderText;
            return this;
        }

        public ProductInfoViewBuilder addBodyTextLine(String line) {
            addLine(bodyLines, line);
            return this;
        }

        public ProductInfoViewBuilder addAllergensBodyTextLine(String line) {
            addLine(allergensBodyLines, line);
            return this;
        }

        public ProductInfoViewBuilder addSubTextLine(String line) {
            addLine(subTextLines, line);
            return this;
        }

        public ProductInfoViewBuilder addBottomTextLine(String line) {
            addLine(bottomLines, line);
            return this;
        }

        /**
         * @param imageResource the drawable to show, or -1 for no image
         */
        public ProductInfoViewBuilder setImageResource(int imageResource) {
            this.imageResource = imageResource;
            return this;
        }

        /**
         * A link below the text; a tap runs the listener.
         */
        public ProductInfoViewBuilder setLinkText(String linkText, LinkTextClickedListener linkListener) {
            this.linkText = linkText;
            this.linkListener = linkListener;
            return this;
        }

        /**
         * The id the shown view gets, so the element can be found in its container.
         */
        public ProductInfoViewBuilder setViewId(int viewId) {
            this.viewId = viewId;
            return this;
        }

        private static void addLine(List<String> lines, String line) {
            if (!TextUtils.isEmpty(line)) {
                lines.add(line);
            }
        }
    }
}
