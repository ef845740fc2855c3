// Stand-in replacement of the PDF viewer library's listener (the library is not served): the shown page changed.
package com.joanzapata.pdfview.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
