// Stand-in for the ImageSelector library (not served on Maven Central): lists the image files
// that MediaStore knows, newest first, shows them through the config's ImageLoader, and returns
// the tapped one (with crop: its centre square, saved under the config's filePath) in the
// "select_result" extra. Pictures already in the config's pathList are framed.
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ImageSelectorActivity extends Activity {
    public static final String EXTRA_RESULT = "select_result";
    static ImageConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(config.steepToolBarColor);
        }
        int cell = (int) (100 * getResources().getDisplayMetrics().density);

        TextView title = new TextView(this);
        title.setText("Pictures");
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        title.setTextColor(config.titleTextColor);
        title.setBackgroundColor(config.titleBgColor);
        title.setMinHeight(cell / 2);

        final ArrayList<String> paths = new ArrayList<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) {
                    paths.add(path);
                }
            }
            cursor.close();
        }

        GridView grid = new GridView(this);
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setColumnWidth(cell);
        grid.setAdapter(new ArrayAdapter<String>(this, 0, paths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                image.setLayoutParams(new GridView.LayoutParams(cell, cell));
                image.setPadding(4, 4, 4, 4);
                image.setBackgroundColor(config.pathList.contains(getItem(position)) ? config.titleBgColor : 0);
                config.imageLoader.displayImage(getContext(), getItem(position), image);
                return image;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap returns one path at once. When cropping fails to decode or save the
                // picture, the picker stays open and returns nothing.
                String path = config.crop ? crop(paths.get(position)) : paths.get(position);
                if (path == null) {
                    return;
                }
                ArrayList<String> result = new ArrayList<>();
                result.add(path);
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, result));
                finish();
            }
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    /**
     * The centre square of the picture as a PNG under filePath, or null if it can't be read or
     * written.
     */
    private String crop(String path) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            return null;
        }
        int side = Math.min(source.getWidth(), source.getHeight());
        // Cropping takes the largest centred square with no crop screen. For example, a 400×300
        // picture gives a 300×300 square starting at x 50, y 0.
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        // The filePath setting is used relative to the app's external files directory.
        File dir = new File(getExternalFilesDir(null), config.filePath);
        dir.mkdirs();
        File out = new File(dir, "crop_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            square.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (IOException e) {
            return null;
        }
        return out.getPath();
    }
}
