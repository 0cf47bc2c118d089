// Stand-in for the Facebook Audience Network SDK, which is not rebuilt here: only what
// RemoteActivity calls. No ad network is reached and no ad ever loads.
package com.facebook.ads;

/**
 * Empty here; the SDK's AdError carries an error code and message.
 */
public class AdError {
}
