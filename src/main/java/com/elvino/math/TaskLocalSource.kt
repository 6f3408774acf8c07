package com.elvino.math

/**
 * DI id 80 (a singleton handed to ExpertProfileRepository): keeps the dependency graph's provider
 * for the expert's reviews, whose paging source is built per expert from the API, the database
 * and the settings that graph holds.
 */
class TaskLocalSource(
    @JvmField val component: DependencyFactory<*>
)
