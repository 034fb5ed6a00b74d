package app.billing.purchase

import android.util.Log

// Log helpers the billing listeners call on their messages: loge logs an error, jsonlog a debug line.
internal fun String.loge() {
    Log.e("Billing", this)
}

internal fun String.jsonlog() {
    Log.d("Billing", this)
}
