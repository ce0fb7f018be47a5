/*
 * Single-argument function that passes its argument to a.a and returns OneTap.m applied to null.
 */
package onetap;

import android.support.v4.media.a;

import com.vk.id.onetap.xml.OneTap;

import kotlin.jvm.functions.Function1;

public final class OneTapDismissCallback implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        a.a(obj);
        return OneTap.m(null);
    }
}
