// Stand-in for Yandex MapKit runtime's Error (com.yandex.runtime, not served): why a MapKit request failed.
package com.yandex.runtime;

public interface Error {

    boolean isValid();
}
