// Stand-in for uCrop's crop screen (com.yalantis.ucrop, not served): no cropping UI; it hands back
// the picked image whole, encoded as the Options ask, at the destination Uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri source = in.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri destination = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (InputStream input = getContentResolver().openInputStream(source)) {
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            if (bitmap == null) throw new IOException("Not an image: " + source);
            try (OutputStream output = getContentResolver().openOutputStream(destination)) {
                bitmap.compress(Bitmap.CompressFormat.valueOf(in.getStringExtra(UCrop.EXTRA_FORMAT)),
                        in.getIntExtra(UCrop.EXTRA_QUALITY, 90), output);
            }
            // Only the destination Uri goes back here, unlike uCrop's own crop screen, which also
            // puts the cropped image's width, height, offsets and aspect ratio in the result.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination));
        } catch (IOException | RuntimeException e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }
}
