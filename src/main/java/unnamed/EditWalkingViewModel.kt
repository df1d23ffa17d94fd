package unnamed

import androidx.lifecycle.ViewModel

/** Keeps the walk sheet's state holder alive across rotation; the sheet holds the walk itself. */
class EditWalkingViewModel : ViewModel()
