/*
 * Turns a model's photo bytes into a bitmap sampled down toward 640 pixels per side, or falls back
 * to the category's default drawable. For views and listeners, decoding runs on the AsyncTask pool
 * and the result is posted to the main looper, since views must be changed there. loadImageSync
 * does the same work on the calling thread.
 */
package com.gardefen.smile.utils;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.gardefen.smile.R;
import com.gardefen.smile.SmileApplication;
import com.gardefen.smile.model.SmileModel;

import jp.wasabeef.blurry.Blurry;

/**
 * helper to deal with Smile photos.
 */
public class SmilePhotoHelper {

    /**
     * Requested width and height for sampling. The sample size is a power of two, so the decoded
     * bitmap can still be larger than this.
     */
    static final int MAX_PHOTO_SIZE = 640;

    @BindingAdapter("bind:smilePhoto")
    public static void loadImage(final ImageView view, final SmileModel smileModel) {
        // A grey fill is shown right away, so the previous image is not left on screen while
        // decoding runs.
        view.setImageDrawable(view.getContext().getResources().getDrawable(R.color.lightGrey));
        if (smileModel.smilePhoto.get() != null && smileModel.smilePhoto.get().getBlob() != null) {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = decodeSampledBitmapFromResource(smileModel.smilePhoto.get().getBlob(), MAX_PHOTO_SIZE, MAX_PHOTO_SIZE);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                }
            });
        } else {
            // No photo: the default drawable is set at once on the calling thread. It is the
            // placeholder when the category is null or its image index is out of range.
            int drawableRes = SmileCategoryHelper.getCategoryDefaultPhotoResId(smileModel.smileCategory.get());
            view.setImageResource(drawableRes);
        }
    }

    /**
     * Blocks the caller while decoding. The fallback decodes the full resource without sampling.
     */
    public static Bitmap loadImageSync(final Context context, final SmileModel model) {
        if (model.smilePhoto.get() != null && model.smilePhoto.get().getBlob() != null) {
            return decodeSampledBitmapFromResource(model.smilePhoto.get().getBlob(), MAX_PHOTO_SIZE, MAX_PHOTO_SIZE);
        } else {
            int drawable = SmileCategoryHelper.getCategoryDefaultPhotoResId(model.smileCategory.get());
            return BitmapFactory.decodeResource(context.getResources(), drawable);
        }
    }

    /**
     * The listener gets imageLoaded on the main thread after decoding. When there is no photo, it
     * gets imageResource at once on the calling thread.
     */
    public static void loadImage(final SmileModel smileModel, final ImageLoadedListener listener) {
        if (smileModel.smilePhoto.get() != null && smileModel.smilePhoto.get().getBlob() != null) {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = decodeSampledBitmapFromResource(smileModel.smilePhoto.get().getBlob(), MAX_PHOTO_SIZE, MAX_PHOTO_SIZE);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            listener.imageLoaded(bitmap);
                        }
                    });
                }
            });
        } else {
            listener.imageResource(SmileCategoryHelper.getCategoryDefaultPhotoResId(smileModel.smileCategory.get()));
        }
    }

    @BindingAdapter("bind:smilePhotoBlurred")
    public static void loadBlurredImage(final ImageView view, final SmileModel smileModel) {
        view.setImageDrawable(view.getContext().getResources().getDrawable(R.color.lightGrey));
        // Both branches decode off the main thread. The blur is then started from the main looper.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap;
                if (smileModel.smilePhoto.get() != null && smileModel.smilePhoto.get().getBlob() != null) {
                    bitmap = decodeSampledBitmapFromResource(smileModel.smilePhoto.get().getBlob(), MAX_PHOTO_SIZE, MAX_PHOTO_SIZE);
                } else {
                    bitmap = BitmapFactory.decodeResource(view.getContext().getResources(), SmileCategoryHelper.getCategoryDefaultPhotoResId(smileModel.smileCategory.get()));
                }

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Blurry.with(SmileApplication.getInstance())
                                .async()
                                .radius(100)
                                .sampling(8)
                                .from(bitmap)
                                .into(view);
                    }
                });
            }
        });

    }

    /**
     * Decodes in two passes. The first pass, with inJustDecodeBounds, only fills outWidth and
     * outHeight and allocates no pixels. The second pass decodes using the computed sample size.
     */
    public static Bitmap decodeSampledBitmapFromResource(byte[] res, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(res, 0, res.length, options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(res, 0, res.length, options);
    }

    /**
     * Keeps doubling while both half-dimensions divided by the sample size still reach the
     * request. Example: 3000x2000 against 640x640 gives halves 1500 and 1000. Both reach 640 at
     * size 1, so it becomes 2. At 2, 1000/2=500 is below 640, so it returns 2 and decodes
     * 1500x1000.
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Draws an opaque circle whose diameter is the shorter side into a new square bitmap. The
     * source is then drawn over it with SRC_IN, so only pixels inside the circle remain. The
     * circle sits at the top-left: a 400x300 source keeps its left 300x300 region, clipped to a
     * circle.
     */
    public static Bitmap getCroppedBitmap(Bitmap bitmap) {
        Bitmap output;
        if (bitmap.getWidth() > bitmap.getHeight()) {
            output = Bitmap.createBitmap(bitmap.getHeight(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        } else {
            output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getWidth(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        final float roundPx;
        if (bitmap.getWidth() > bitmap.getHeight()) {
            // The integer division happens before the conversion to float, so an odd side of 301
            // gives a radius of 150.
            roundPx = bitmap.getHeight() / 2;
        } else {
            roundPx = bitmap.getWidth() / 2;
        }

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawCircle(roundPx, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * Callback for the loadImage variant without a view. It receives a decoded bitmap, or a
     * drawable resource id when there is no photo.
     */
    public interface ImageLoadedListener {
        void imageLoaded(Bitmap bitmap);

        void imageResource(int res);
    }
}
