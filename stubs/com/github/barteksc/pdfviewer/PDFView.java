// Stand-in for AndroidPdfViewer (not served by the Maven registry): a view showing a PDF's pages
// one after another, drawn with android's PdfRenderer.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfRenderer;
import android.graphics.pdf.RenderParams;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.util.LruCache;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * pdfView.fromAsset(name).enableSwipe(..)....load() opens the document. Pages are fitted to the
 * view's width and stacked vertically (or, with swipeHorizontal(true), fitted into the view and
 * laid side by side), spacing dp apart, and scrolled and flung by touch while swipe is enabled.
 * With double tap enabled, a double tap toggles between fitted and 2.5x zoom. Pages are rendered
 * when they come into view and a few are kept.
 *
 * <p>PdfRenderer opens a password-protected document only from API 35 on, and only there can
 * annotation rendering be switched; on older versions PdfRenderer's own choice applies. If the
 * document cannot be opened the view stays empty and the cause is logged under "PDFView".
 */
public class PDFView extends View {

    private static final String TAG = "PDFView";
    /**
     * A double tap only toggles between 1 and this zoom. The library steps from its middle zoom
     * (1.75) to its largest (3) and then back to 1, and it also zooms by pinching, which this stub
     * does not handle.
     */
    private static final float DOUBLE_TAP_ZOOM = 2.5f;

    private final Paint pagePaint = new Paint();
    private final RectF pageRect = new RectF();
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;
    private LruCache<Integer, Bitmap> pageCache;

    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;
    private float[] pageWidths = new float[0];
    private float[] pageHeights = new float[0];

    private boolean swipeEnabled = true;
    private boolean horizontal;
    private boolean doubleTapEnabled = true;
    private boolean annotationRendering;
    private int spacingPx;
    private int pendingPage = -1;
    private ScrollHandle scrollHandle;

    private float zoom = 1f;
    private float offsetX;
    private float offsetY;
    private float scrollFractionX;
    private float scrollFractionY;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureListener());
        setBackgroundColor(Color.LTGRAY);
    }

    /** Starts the configuration of a document from the app's assets. */
    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    /** Closes the document and drops the rendered pages; the view is empty afterwards. */
    public void recycle() {
        // The stub recycles only when this is called. The library also recycles on its own when
        // the view is detached from its window.
        scroller.forceFinished(true);
        if (pageCache != null) {
            pageCache.evictAll();
            pageCache = null;
        }
        if (renderer != null) {
            try {
                renderer.close();
            } catch (RuntimeException e) {
                Log.w(TAG, "closing the renderer failed", e);
            }
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException e) {
                Log.w(TAG, "closing the document failed", e);
            }
            descriptor = null;
        }
        pageWidths = new float[0];
        pageHeights = new float[0];
        zoom = 1f;
        offsetX = 0;
        offsetY = 0;
        scrollFractionX = 0;
        scrollFractionY = 0;
        invalidate();
    }

    public class Configurator {
        private final String assetName;
        private boolean swipe = true;
        private boolean swipeHorizontal;
        private boolean doubleTap = true;
        private int defaultPage;
        private boolean annotations;
        private String password;
        private ScrollHandle handle;
        private boolean antialiasing = true;
        private int spacingDp;

        Configurator(String assetName) {
            this.assetName = assetName;
        }

        /** Whether touch scrolls the pages. */
        public Configurator enableSwipe(boolean enable) {
            this.swipe = enable;
            return this;
        }

        /** Pages side by side instead of one under the other. */
        public Configurator swipeHorizontal(boolean horizontal) {
            this.swipeHorizontal = horizontal;
            return this;
        }

        /** Whether a double tap zooms in and out. */
        public Configurator enableDoubletap(boolean enable) {
            this.doubleTap = enable;
            return this;
        }

        /** The 0-based page scrolled to when the document opens. */
        public Configurator defaultPage(int page) {
            this.defaultPage = page;
            return this;
        }

        /** Whether text and highlight annotations are drawn (API 35 and later). */
        public Configurator enableAnnotationRendering(boolean enable) {
            this.annotations = enable;
            return this;
        }

        /** The document's password, null for none (used from API 35 on). */
        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        /** Told about scrolling; null for none. */
        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            this.handle = scrollHandle;
            return this;
        }

        /** Whether page bitmaps are filtered when scaled. */
        public Configurator enableAntialiasing(boolean enable) {
            this.antialiasing = enable;
            return this;
        }

        /** Space between pages, in dp. */
        public Configurator spacing(int spacingDp) {
            this.spacingDp = spacingDp;
            return this;
        }

        /** Replaces the shown document by this one. */
        public void load() {
            recycle();
            swipeEnabled = swipe;
            horizontal = swipeHorizontal;
            doubleTapEnabled = doubleTap;
            annotationRendering = annotations;
            scrollHandle = handle;
            spacingPx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingDp,
                    getResources().getDisplayMetrics()));
            pagePaint.setFilterBitmap(antialiasing);
            pagePaint.setAntiAlias(antialiasing);
            pendingPage = Math.max(0, defaultPage);
            // The asset is copied, opened and every page measured on the calling thread. The
            // library decodes the document in the background and reports the result to its load
            // and error listeners; this stub only logs a failure.
            try {
                open(copyAsset(assetName), password);
            } catch (Exception | LinkageError e) {
                Log.e(TAG, "cannot open asset " + assetName, e);
                recycle();
                return;
            }
            applyPendingPage();
            invalidate();
        }
    }

    // ---------------------------------------------------------------- document

    /** PdfRenderer needs a seekable file, so the asset is copied to the cache dir first. */
    private File copyAsset(String assetName) throws IOException {
        File dir = new File(getContext().getCacheDir(), "pdfview");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, new File(assetName).getName());
        InputStream in = getContext().getAssets().open(assetName);
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[16 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return file;
    }

    private void open(File file, String password) throws IOException {
        descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        if (password != null && Build.VERSION.SDK_INT >= 35) {
            renderer = new PdfRenderer(descriptor, new LoadParams.Builder().setPassword(password).build());
        } else {
            renderer = new PdfRenderer(descriptor);
        }
        int count = renderer.getPageCount();
        pageWidths = new float[count];
        pageHeights = new float[count];
        for (int i = 0; i < count; i++) {
            PdfRenderer.Page page = renderer.openPage(i);
            try {
                pageWidths[i] = Math.max(1, page.getWidth());
                pageHeights[i] = Math.max(1, page.getHeight());
            } finally {
                page.close();
            }
        }
    }

    private int pageCount() {
        return pageWidths.length;
    }

    // ---------------------------------------------------------------- layout

    /** Scale from PDF points to pixels for page i at zoom 1. */
    private float fitScale(int i) {
        if (horizontal) {
            return Math.min(getWidth() / pageWidths[i], getHeight() / pageHeights[i]);
        }
        return getWidth() / pageWidths[i];
    }

    /** Fills pageRect with page i's place in document coordinates (zoom applied). */
    private void pageBounds(int i, RectF out) {
        float start = 0;
        for (int j = 0; j < i; j++) {
            start += (horizontal ? pageWidths[j] : pageHeights[j]) * fitScale(j) * zoom + spacingPx * zoom;
        }
        float width = pageWidths[i] * fitScale(i) * zoom;
        float height = pageHeights[i] * fitScale(i) * zoom;
        if (horizontal) {
            float top = (getHeight() * zoom - height) / 2f;
            out.set(start, top, start + width, top + height);
        } else {
            float left = (getWidth() * zoom - width) / 2f;
            out.set(left, start, left + width, start + height);
        }
    }

    private float contentWidth() {
        if (pageCount() == 0) {
            return 0;
        }
        if (!horizontal) {
            return getWidth() * zoom;
        }
        pageBounds(pageCount() - 1, pageRect);
        return pageRect.right;
    }

    private float contentHeight() {
        if (pageCount() == 0) {
            return 0;
        }
        if (horizontal) {
            return getHeight() * zoom;
        }
        pageBounds(pageCount() - 1, pageRect);
        return pageRect.bottom;
    }

    private float maxOffsetX() {
        return Math.max(0, contentWidth() - getWidth());
    }

    private float maxOffsetY() {
        return Math.max(0, contentHeight() - getHeight());
    }

    private void scrollToOffset(float x, float y) {
        offsetX = Math.max(0, Math.min(x, maxOffsetX()));
        offsetY = Math.max(0, Math.min(y, maxOffsetY()));
        scrollFractionX = maxOffsetX() > 0 ? offsetX / maxOffsetX() : 0;
        scrollFractionY = maxOffsetY() > 0 ? offsetY / maxOffsetY() : 0;
        notifyScrollHandle();
        invalidate();
    }

    private void applyPendingPage() {
        if (pendingPage < 0 || pageCount() == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int page = Math.min(pendingPage, pageCount() - 1);
        pendingPage = -1;
        pageBounds(page, pageRect);
        if (horizontal) {
            scrollToOffset(pageRect.left, 0);
        } else {
            scrollToOffset(0, pageRect.top);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (pageCache != null) {
            pageCache.evictAll();
        }
        pageCache = null;
        if (pendingPage >= 0) {
            applyPendingPage();
        } else {
            // The same relative position as before the resize.
            float fractionX = scrollFractionX;
            float fractionY = scrollFractionY;
            scrollToOffset(fractionX * maxOffsetX(), fractionY * maxOffsetY());
        }
    }

    // ---------------------------------------------------------------- drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (renderer == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        for (int i = 0; i < pageCount(); i++) {
            pageBounds(i, pageRect);
            pageRect.offset(-offsetX, -offsetY);
            if (pageRect.right < 0 || pageRect.bottom < 0 || pageRect.left > getWidth() || pageRect.top > getHeight()) {
                continue;
            }
            // Whole pages are rendered here on the UI thread while drawing. The library renders
            // parts of pages on a background thread and draws them once they are ready.
            Bitmap bitmap = pageBitmap(i, Math.round(pageRect.width()), Math.round(pageRect.height()));
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, pageRect, pagePaint);
            }
        }
    }

    /** The page rendered at the given size (capped at twice the view's size), from the cache when it has it. */
    private Bitmap pageBitmap(int index, int width, int height) {
        float cap = Math.min(1f, 2f * Math.max(getWidth(), getHeight()) / Math.max(width, height));
        int renderWidth = Math.max(1, Math.round(width * cap));
        int renderHeight = Math.max(1, Math.round(height * cap));
        if (pageCache == null) {
            // Room for about six screens of pixels.
            int bytes = Math.max(1, getWidth() * getHeight() * 4 * 6);
            pageCache = new LruCache<Integer, Bitmap>(bytes) {
                @Override
                protected int sizeOf(Integer key, Bitmap value) {
                    return value.getByteCount();
                }
            };
        }
        Bitmap cached = pageCache.get(index);
        if (cached != null && cached.getWidth() == renderWidth && cached.getHeight() == renderHeight) {
            return cached;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(renderWidth, renderHeight, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            PdfRenderer.Page page = renderer.openPage(index);
            try {
                if (Build.VERSION.SDK_INT >= 35) {
                    int flags = annotationRendering
                            ? RenderParams.FLAG_RENDER_TEXT_ANNOTATIONS | RenderParams.FLAG_RENDER_HIGHLIGHT_ANNOTATIONS
                            : 0;
                    page.render(bitmap, null, null, new RenderParams.Builder(RenderParams.RENDER_MODE_FOR_DISPLAY)
                            .setRenderFlags(flags).build());
                } else {
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                }
            } finally {
                page.close();
            }
            pageCache.put(index, bitmap);
            return bitmap;
        } catch (Exception | LinkageError e) {
            Log.e(TAG, "cannot render page " + index, e);
            return null;
        }
    }

    private void notifyScrollHandle() {
        if (scrollHandle == null || pageCount() == 0) {
            return;
        }
        float max = horizontal ? maxOffsetX() : maxOffsetY();
        float offset = horizontal ? offsetX : offsetY;
        scrollHandle.setScroll(max <= 0 ? 0 : offset / max);
        float middle = offset + (horizontal ? getWidth() : getHeight()) / 2f;
        int current = 0;
        for (int i = 0; i < pageCount(); i++) {
            pageBounds(i, pageRect);
            if ((horizontal ? pageRect.left : pageRect.top) <= middle) {
                current = i;
            }
        }
        scrollHandle.setPageNum(current + 1);
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (renderer == null || !swipeEnabled && !doubleTapEnabled) {
            return super.onTouchEvent(event);
        }
        if (swipeEnabled && event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Only scrolling, flinging and double taps are handled; the library's pinch zoom has no
        // counterpart here.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollToOffset(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            scroller.forceFinished(true);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!swipeEnabled) {
                return false;
            }
            scrollToOffset(offsetX + distanceX, offsetY + distanceY);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (!swipeEnabled) {
                return false;
            }
            scroller.fling(Math.round(offsetX), Math.round(offsetY), Math.round(-velocityX), Math.round(-velocityY),
                    0, Math.round(maxOffsetX()), 0, Math.round(maxOffsetY()));
            postInvalidateOnAnimation();
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (!doubleTapEnabled) {
                return false;
            }
            float newZoom = zoom == 1f ? DOUBLE_TAP_ZOOM : 1f;
            float factor = newZoom / zoom;
            float x = (offsetX + e.getX()) * factor - e.getX();
            float y = (offsetY + e.getY()) * factor - e.getY();
            zoom = newZoom;
            scrollToOffset(x, y);
            return true;
        }
    }
}
