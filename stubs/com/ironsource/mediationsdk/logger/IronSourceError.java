package com.ironsource.mediationsdk.logger;

/** Stand-in for the IronSource mediation SDK's error. */
public class IronSourceError {
    private final String errorMessage;

    public IronSourceError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
