package unnamed

/** The wizards' step pages: CourseFragmentAdapter picks its pages by the screen it is given. */
typealias StepsPagerAdapter = CourseFragmentAdapter
