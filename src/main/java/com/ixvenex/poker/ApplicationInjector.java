package com.ixvenex.poker;

/**
 * The application's members-injection contract as the singleton component lists it; its one
 * method is AppInjector's, the type Hilt_App casts the component to.
 */
public interface ApplicationInjector extends AppInjector {
}
