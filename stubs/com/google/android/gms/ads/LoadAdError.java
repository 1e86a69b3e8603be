package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's load error, handed to AdListener.onAdFailedToLoad when a load fails.
 */
public class LoadAdError {
}
