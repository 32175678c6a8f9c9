/* Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): only the members the app calls. */
package com.facebook.ads;

/** An ad of the stand-in service. */
public interface Ad {
}
