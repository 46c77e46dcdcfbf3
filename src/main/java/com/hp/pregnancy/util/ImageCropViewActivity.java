/*
 * Displays an image named in the launching intent inside a crop view and returns the cropped
 * result to the caller. The intent's "img" extra is used both as the image loaded by ImageLoader
 * and as a content URI that is queried for a file path, and "cropMode" picks a 3:4 frame for
 * "portrait" and 4:3 otherwise. Save encodes the crop as JPEG. When the result is over 128,000
 * bytes it encodes again at a lower quality, then returns the bytes and the path with RESULT_OK.
 */
package com.hp.pregnancy.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.lite.R;
import com.isseiaoki.simplecropview.CropImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ImageCropViewActivity extends PregnancyActivity implements
        PregnancyAppConstants {

    // Image URI
    private Uri mCapturedImageURI;
    // Context
    private Context mContext;

    /**
     * Holds the JPEG bytes from the last save; they are sent back under the "imageByteArray" key.
     */
    byte[] imageBytes;
    String picturePath;

    // Progress dialog
    ProgressDialog mProgressDialog;

    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    String savedItemClicked;
    PointF start = new PointF();
    PointF mid = new PointF();
    float oldDist = 1f;
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    int mode = NONE;
    private Bitmap selectedBitmapImage;
    private String fileName;

    private String mCropMode;
    CropImageView cropImageView;
    private Uri selectedImage;

    // Called when the activity is first created.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before initUI, which finds the crop view and the buttons in this layout.
        setContentView(R.layout.activity_image_crop_view);

        try {
            // An IOException is only printed, and the activity stays open with whatever setup
            // finished.
            initUI();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Method to rotate Image
    public static Bitmap rotateImage(Bitmap src, float degree) {
        // create new matrix object
        Matrix matrix = new Matrix();
        // setup rotation degree
        matrix.postRotate(degree);
        // return new bitmap rotated using matrix
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(),
                src.getHeight(), matrix, true);
    }

    /**
     * Loaded in initUI and applied in bold to both buttons.
     */
    private Typeface tfLight;

    // Initialize UI components
    public void initUI() throws IOException {
        // Set context
        mContext = this;
        String[] filePathColumn = null;

        cropImageView = (CropImageView) findViewById(R.id.cropImageView);
        Bundle extras = getIntent().getExtras();
        String img = extras.getString("img");
        // The same "img" string is parsed here as a URI for the MediaStore query, while
        // displayImage below uses it directly.
        mCapturedImageURI = Uri.parse(extras.getString("img"));
        mCropMode = extras.getString("cropMode");
        tfLight = PregnancyConfiguration.getHelviticaLight(this);
        filePathColumn = new String[1];
        filePathColumn[0] = MediaStore.Images.Media.DATA;

        // Asks for the MediaStore DATA column, which holds a file path for the content URI.
        Cursor c = getContentResolver().query(mCapturedImageURI,
                filePathColumn, null, null, null);
        if (c != null) {
            c.moveToFirst();
            int columnIndex = c.getColumnIndex(filePathColumn[0]);
            try {
                // When the cursor has no row or no DATA column, this throws, and the catch falls
                // back to the URI's own path.
                picturePath = c.getString(columnIndex);
                c.close();
            } catch (Exception e) {
                picturePath = mCapturedImageURI.getPath();
            }
        } else {
            picturePath = mCapturedImageURI.getPath();
        }
        // Instantiate progress dialog
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.loading));
        // The dialog is dismissed on completion, on failure or on cancel.
        mProgressDialog.show();
        ImageLoader imageloader = ImageLoader.getInstance();

        imageloader.displayImage(img, cropImageView, new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {
                mProgressDialog.show();
                Log.e("crop_image", "onLoadingStarted");
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                mProgressDialog.dismiss();
                Log.e("crop_image", "onLoadingFailed");
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                if (loadedImage != null) {
                    loadedImage.compress(Bitmap.CompressFormat.JPEG, 90, baos);
                }
                mProgressDialog.dismiss();
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                mProgressDialog.dismiss();
                Log.e("crop_image", "onLoadingCancelled");
            }

        });

        if (mCropMode != null) {
            if (mCropMode.equalsIgnoreCase("portrait")) {
                // Any cropMode value other than "portrait", including a missing extra, gives the
                // 4:3 frame.
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
            } else {
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
            }
        } else {
            cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
        }
        // Keeps the crop frame from shrinking below 120 dp.
        cropImageView.setMinFrameSizeInDp(120);
        cropImageView.setHandleColor(getResources().getColor(R.color.brown));

        Button btnSave = (Button) findViewById(R.id.btn_save);
        btnSave.setTypeface(tfLight, Typeface.BOLD);
        btnSave.setPaintFlags(btnSave.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cropImageView.getCroppedBitmap() != null) {
                    try {
                        Intent returnIntent = new Intent();
                        Bundle extras = new Bundle();
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        Bitmap bitmap = cropImageView.getCroppedBitmap();
                        // The cropped bitmap goes to ImageUtils.createDirectoryAndSaveFile before
                        // any encoding.
                        ImageUtils.createDirectoryAndSaveFile(bitmap);
                        if(bitmap!=null) {
                            // The first encoding uses quality 80; for a small crop its bytes are
                            // the ones returned.
                            cropImageView.getCroppedBitmap().compress(Bitmap.CompressFormat.JPEG, 80, stream);
                            int totalByteSize = stream.toByteArray().length;
                            int boundarySize = 128*1000;
                            if(totalByteSize > boundarySize)
                            {
                                // The loop below aims for this size, which is a little above the
                                // 128,000-byte trigger.
                                int boundaryTolerance = 138240;

                                // Discards the quality-80 encoding so the stream holds only the
                                // smaller retry.
                                stream.reset();


                                boundarySize = 128*100*1000;

                                // Adds a quarter to the measured size, so 400,000 bytes becomes
                                // 500,000. Because this branch needs more than 128,000 bytes, the
                                // raised size is above 160,000 and the starting quality stays
                                // below 80.
                                totalByteSize = totalByteSize+totalByteSize/4;

                                // The division is done in floating point, so 12800000 / 500000
                                // gives 25.6. The loop below stops once the quality reaches zero.
                                float f= (float) boundarySize/totalByteSize;
                                bitmap.compress(Bitmap.CompressFormat.JPEG, (int) f, stream);

                                // lower the quality step by step until the image is small enough
                                while (stream.toByteArray().length > boundaryTolerance && f >= 1) {
                                    stream.reset();
                                    f--;
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, (int) f, stream);
                                }
                            }
                        }

                        imageBytes = stream.toByteArray();

                        // The caller reads the results under the keys "imageByteArray" and
                        // "picturePath".
                        extras.putByteArray("imageByteArray", imageBytes);
                        extras.putString("picturePath", picturePath);
                        returnIntent.putExtras(extras);
                        setResult(Activity.RESULT_OK, returnIntent);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // btnCancel
        Button btnCancel = (Button) findViewById(R.id.btn_Cancel);
        btnCancel.setTypeface(tfLight, Typeface.BOLD);
        btnCancel.setPaintFlags(btnCancel.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Finishing without setResult gives the caller RESULT_CANCELED and no data.
                finish();
            }
        });
    }
}
