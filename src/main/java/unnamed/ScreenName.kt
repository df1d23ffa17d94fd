package unnamed

/**
 * Screen names sent as "screen_name" and as the sourceScreenName event parameter; parcels and
 * intents carry them by name, so names, typos included, must stay as sent.
 */
enum class ScreenName {
    healthArticleDetailScreen, healthEventDetailsScreen, healthScreen, lessonArticleDetailScreen,
    purchaseLessonsPackage, purchaseSubscription, screenClicker, screenDogsProfile,
    screenLessonDetail, screenLessons, screenOnborading, screenSettings, screenSignIn,
    screenSignInSelection, screenSignUp, screenSignUpSelection, screenWalking, screenWelcome,
    screenWhistle
}
