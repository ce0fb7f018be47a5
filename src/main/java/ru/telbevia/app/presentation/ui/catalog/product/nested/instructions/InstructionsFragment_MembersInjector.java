/*
 * Gives InstructionsFragment two factory dependencies, one for its instructions view model and one
 * for the add-to-basket view model, each set by its own static method that writes a field
 * directly.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.instructions;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.catalog.product.AddToBasketViewModel;
import ru.telbevia.app.presentation.mvvm.catalog.product.nested.instructions.InstructionsViewModel;

public abstract class InstructionsFragment_MembersInjector implements MembersInjector<InstructionsFragment> {
  public static void injectViewModelFactory(InstructionsFragment instance,
      InstructionsViewModel.InstructionsViewModelFactory.Factory instructionsViewModelFactory) {
    // The field must be at least package-visible, since a private field would stop this assignment
    // from compiling.
    instance.instructionsViewModelFactory = instructionsViewModelFactory;
  }

  public static void injectFactory(InstructionsFragment instance,
      AddToBasketViewModel.AddToBasketViewModelFactory.Factory factory) {
    instance.addToBasketViewModelFactory = factory;
  }
}
