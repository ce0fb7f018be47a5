/*
 * A Dagger factory whose get() builds a new Gson on every call, with DateTimeAdapter registered
 * for Joda DateTime; a null result would make the precondition throw.
 */
package xyz.dramenia.ui

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.internal.Factory
import dagger.internal.Preconditions

import org.joda.time.DateTime

class GsonProvider(
  val module: AttributesModule
) : Factory<Gson> {
  override fun get(): Gson {
    return Preconditions.checkNotNullFromProvides(
      GsonBuilder()
        .registerTypeAdapter(
          DateTime::class.java,
          DateTimeAdapter()
        )
        .create()
    )
  }
}
