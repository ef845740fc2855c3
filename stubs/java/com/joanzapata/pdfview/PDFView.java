// Stand-in replacement of the PDF viewer library's view (the library is not served). It reads a plain,
// uncompressed PDF from the assets or a file, finds its pages through the catalog's page tree, shows one
// page at a time with the text of its content stream, and turns pages by swiping. Pages count from 1.
package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.joanzapata.pdfview.listener.OnDrawListener;
import com.joanzapata.pdfview.listener.OnLoadCompleteListener;
import com.joanzapata.pdfview.listener.OnPageChangeListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private static final Pattern OBJECT = Pattern.compile("(\\d+)\\s+\\d+\\s+obj(.*?)endobj", Pattern.DOTALL);
    private static final Pattern REF = Pattern.compile("(\\d+)\\s+\\d+\\s+R");
    /**
     * Only literal strings shown with Tj are read. TJ arrays, hex strings and compressed streams
     * give no text, whereas the library renders the whole page.
     */
    private static final Pattern TEXT = Pattern.compile("\\(((?:[^()\\\\]|\\\\.)*)\\)\\s*Tj");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> pages = new ArrayList<>();
    private int page;
    private Configurator config;
    private float downX, downY;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromAsset(final String assetName) {
        return new Configurator(() -> getContext().getAssets().open(assetName));
    }

    public Configurator fromFile(final File file) {
        return new Configurator(() -> new FileInputStream(file));
    }

    private interface Source {
        InputStream open() throws IOException;
    }

    public class Configurator {
        private final Source source;
        private int defaultPage = 1;
        private OnPageChangeListener onPageChange;
        private OnLoadCompleteListener onLoad;
        private OnDrawListener onDraw;
        private boolean swipeVertical;
        private boolean enableSwipe = true;

        private Configurator(Source source) {
            this.source = source;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public Configurator onDraw(OnDrawListener listener) {
            onDraw = listener;
            return this;
        }

        /** The stand-in draws no minimap. */
        public Configurator showMinimap(boolean showMinimap) {
            return this;
        }

        public Configurator swipeVertical(boolean swipeVertical) {
            this.swipeVertical = swipeVertical;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        /** Reads the document, reports its page count, then shows the default page. */
        public void load() {
            // The file is read and parsed on the calling thread, and a read failure throws from
            // load(). The library decodes the document in a background task.
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            try (InputStream in = source.open()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    data.write(buffer, 0, n);
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            config = this;
            pages = readPages(new String(data.toByteArray(), StandardCharsets.ISO_8859_1));
            page = 0;
            if (onLoad != null) {
                onLoad.loadComplete(pages.size());
            }
            showPage(defaultPage);
        }
    }

    private void showPage(int number) {
        if (pages.isEmpty()) {
            return;
        }
        number = Math.max(1, Math.min(number, pages.size()));
        if (number == page) {
            return;
        }
        page = number;
        invalidate();
        if (config.onPageChange != null) {
            config.onPageChange.onPageChanged(page, pages.size());
        }
    }

    /** The text of each page, in the order of the catalog's page tree. */
    private static List<String> readPages(String pdf) {
        Map<String, String> objects = new HashMap<>();
        Matcher m = OBJECT.matcher(pdf);
        while (m.find()) {
            objects.put(m.group(1), m.group(2));
        }
        List<String> pages = new ArrayList<>();
        for (String body : objects.values()) {
            // A file with no catalog, or with its objects inside compressed object streams, yields
            // no pages. Then onLoad gets 0 and nothing is ever drawn, where the library would
            // display the document.
            if (body.matches("(?s).*/Type\\s*/Catalog\\b.*")) {
                addPages(objects, ref(body, "/Pages"), pages);
            }
        }
        return pages;
    }

    private static void addPages(Map<String, String> objects, String id, List<String> pages) {
        String body = objects.get(id);
        int kids = body.indexOf("/Kids");
        if (kids >= 0) {
            int open = body.indexOf('[', kids);
            Matcher m = REF.matcher(body.substring(open, body.indexOf(']', open)));
            while (m.find()) {
                addPages(objects, m.group(1), pages);
            }
            return;
        }
        StringBuilder text = new StringBuilder();
        String contents = ref(body, "/Contents");
        if (contents != null) {
            Matcher t = TEXT.matcher(objects.get(contents));
            while (t.find()) {
                text.append(t.group(1).replaceAll("\\\\(.)", "$1")).append('\n');
            }
        }
        pages.add(text.toString());
    }

    private static String ref(String body, String key) {
        Matcher m = Pattern.compile(key + "\\s+(\\d+)\\s+\\d+\\s+R").matcher(body);
        return m.find() ? m.group(1) : null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (page == 0) {
            return;
        }
        float margin = getWidth() / 20f;
        float width = getWidth() - 2 * margin;
        float height = getHeight() - 2 * margin;
        // A page is drawn as black text lines on a white sheet, with a margin of a twentieth of
        // the view's width, not as the rendered PDF page. The draw listener gets the sheet's size
        // and a canvas moved to the sheet's corner.
        canvas.drawColor(Color.LTGRAY);
        paint.setColor(Color.WHITE);
        canvas.drawRect(margin, margin, margin + width, margin + height, paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(width / 20);
        float y = margin + 2 * paint.getTextSize();
        for (String line : pages.get(page - 1).split("\n")) {
            canvas.drawText(line, 2 * margin, y, paint);
            y += 1.5f * paint.getTextSize();
        }
        if (config.onDraw != null) {
            canvas.translate(margin, margin);
            config.onDraw.onLayerDrawn(canvas, width, height, page);
        }
    }

    /** A swipe of an eighth of the view along the swipe axis turns one page. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (config == null || !config.enableSwipe) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float moved = config.swipeVertical ? downY - event.getY() : downX - event.getX();
            if (Math.abs(moved) > (config.swipeVertical ? getHeight() : getWidth()) / 8f) {
                showPage(page + (moved > 0 ? 1 : -1));
            }
        }
        return true;
    }
}
