package com.elvino.math;

/** The fragment graph as the notification permission screen's Hilt base asks for it. */
public interface PermissionFragmentInjector {
}
