// Stand-in replacement of the PDF viewer library's listener (the library is not served): the document is read.
package com.joanzapata.pdfview.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
