package unnamed

// Constructor reference used as a (context, callback) -> DryFoodArticleItem factory.
val dryFoodArticleItemFactory = ::DryFoodArticleItem
