// Stand-in for the Medallia Digital SDK (vendor repository, not served): the form trigger type the listeners receive.
package com.medallia.digital.mobilesdk;

public enum FormTriggerType {
}
