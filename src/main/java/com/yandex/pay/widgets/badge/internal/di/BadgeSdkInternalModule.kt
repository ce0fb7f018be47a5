package com.yandex.pay.widgets.badge.internal.di

import com.yandex.pay.widgets.badge.internal.metrica.di.MetricaModule
import com.yandex.pay.widgets.badge.internal.network.di.NetworkModule
import dagger.Module

/**
 * The badges graph's internal modules: network (HTTP client, executor, image loader) and metrica.
 */
@Module(includes = [NetworkModule::class, MetricaModule::class])
internal interface BadgeSdkInternalModule
