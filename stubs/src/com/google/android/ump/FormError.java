// Stand-in for Google UMP (the consent service, not served): the info update succeeds, no form is
// required or available.
package com.google.android.ump;

public class FormError {
}
