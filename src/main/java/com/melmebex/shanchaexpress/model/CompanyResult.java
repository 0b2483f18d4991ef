/*
 * Holds the company-list response: a result code, a reason and the entries.
 */
package com.melmebex.shanchaexpress.model;

import java.util.List;

/**
 * company result
 */

public class CompanyResult {
    public String resultcode;
    public String reason;
    public List<CompanyEntity> result;
}
