// Stand-in for AndroidPdfViewer (not served by the Maven registry): the type of a scroll handle
// given to PDFView.Configurator.scrollHandle.
package com.github.barteksc.pdfviewer.scroll;

/** Told by PDFView where it is scrolled to; the app passes none (null). */
public interface ScrollHandle {

    /** The scroll position, 0 at the start of the document and 1 at its end. */
    void setScroll(float position);

    /** The 1-based number of the page at the middle of the view. */
    void setPageNum(int pageNum);
}
