package app.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The category spinner's adapter: one plain text row per category.
 */
public class CategoryAdapter extends ArrayAdapter<String> {

    public CategoryAdapter(Context context, List<String> categories) {
        super(context, android.R.layout.simple_spinner_item, categories);
        // Without this, the open drop-down would reuse the closed spinner's row layout.
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
