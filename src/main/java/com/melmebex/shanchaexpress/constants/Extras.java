/*
 * Keys for values passed between screens as Intent extras.
 */
package com.melmebex.shanchaexpress.constants;

public interface Extras {
    String SCAN_RESULT = "scan_result";
    String BARCODE = "barcode";
    String SEARCH_INFO = "search_info";
}
