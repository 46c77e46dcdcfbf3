/*
 * Exception form of an IabResult: each constructor builds or takes a result, uses that result's
 * message as the exception message and keeps the result so callers can read its response code.
 */
package com.hp.pregnancy.lite.IAP;

/**
 * Failure of an in-app billing operation, carrying its IabResult.
 */
public class IabException extends Exception {
    IabResult mResult;

    public IabException(IabResult r) {
        this(r, null);
    }

    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }

    public IabException(IabResult r, Exception cause) {
        super(r.getMessage(), cause);
        mResult = r;
    }

    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    public IabResult getResult() {
        return mResult;
    }
}
