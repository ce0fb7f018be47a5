package ru.telbevia.app.libriary.coreimpl.common.mobileservices

import android.content.Context
import ru.telbevia.app.library.coreimpl.common.mobileservices.MobileServices

public class MobileServicesImpl(
) : MobileServices {

  override fun initialize(context: Context) {
    // Intentionally empty: nothing to set up in this implementation.
  }
}
