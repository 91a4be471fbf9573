package koin.ext

import android.content.ComponentCallbacks
import lh.a_2
import lh.c_2
import app.koin.d_2

/**
 * Returns the receiver's own e() when it is a c_2, and d_2.b.a() otherwise.
 */
fun ComponentCallbacks.getKoin(): a_2 =
    if (this is c_2) e() else d_2.b.a()
