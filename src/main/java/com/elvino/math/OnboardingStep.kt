package com.elvino.math

/**
 * The single-choice steps of the onboarding survey. [key] is the screen id; it is the step's name
 * except for CurrentGrades, whose answers and events go under "GradesLevel".
 */
enum class OnboardingStep(val key: String) {
    Gender("Gender"),
    Role("Role"),
    HelpType("HelpType"),
    GradeLevel("GradeLevel"),
    CurrentGrades("GradesLevel"),
    Obstacles("Obstacles"),
}
