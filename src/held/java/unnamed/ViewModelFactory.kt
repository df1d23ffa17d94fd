package unnamed

class ViewModelFactory : uS0 {
    /**
     * The requested class and extras are ignored; every call returns a new SimpleViewModel.
     */
    override fun b(modelClass: Class<*>, extras: Iu): sS0 {
        return SimpleViewModel()
    }
}
