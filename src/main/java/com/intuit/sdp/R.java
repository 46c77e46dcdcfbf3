package com.intuit.sdp;

public final class R {
}
