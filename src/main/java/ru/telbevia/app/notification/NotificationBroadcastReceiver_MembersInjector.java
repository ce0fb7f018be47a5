/*
 * Static setters that place two push-status use cases, a plain one and a BFF one, into a
 * NotificationBroadcastReceiver's fields. Both parameters are concrete implementation classes, and
 * each setter simply overwrites its field.
 */
package ru.telbevia.app.notification;

import dagger.MembersInjector;

import ru.telbevia.app.domain.useCase.push.PushStatusUseCaseBffImpl;
import ru.telbevia.app.domain.useCase.push.PushStatusUseCaseImpl;

public abstract class NotificationBroadcastReceiver_MembersInjector implements MembersInjector<NotificationBroadcastReceiver> {
  public static void injectPushStatusUseCase(NotificationBroadcastReceiver instance,
      PushStatusUseCaseImpl pushStatusUseCase) {
    instance.pushStatusUseCase = pushStatusUseCase;
  }

  public static void injectPushStatusUseCaseBff(NotificationBroadcastReceiver instance,
      PushStatusUseCaseBffImpl pushStatusUseCaseBff) {
    instance.pushStatusUseCaseBff = pushStatusUseCaseBff;
  }
}
