/*
 * Declares a Dagger module that has no provides or binds methods.
 */
package ru.telbevia.app.di.basket.paymentwebview

import dagger.Module

@Module
interface PaymentWebViewModule
