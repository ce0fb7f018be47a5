/*
 * Single-argument function holding a Compose MutableState; each call passes the argument to a.a,
 * then returns OneTap.a given that state and null.
 */
package onetap;

import android.support.v4.media.a;

import androidx.compose.runtime.MutableState;

import com.vk.id.onetap.xml.OneTap;

import kotlin.jvm.functions.Function1;

public final class OneTapStateCallback implements Function1 {
    public final MutableState state;

    public OneTapStateCallback(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        a.a(obj);
        return OneTap.a(this.state, null);
    }
}
