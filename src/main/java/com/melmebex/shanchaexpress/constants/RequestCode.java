/*
 * Request codes that tell apart results of the capture and company screens.
 */
package com.melmebex.shanchaexpress.constants;

public interface RequestCode {
    int REQUEST_CAPTURE = 0;
    int REQUEST_COMPANY = 1;
}
