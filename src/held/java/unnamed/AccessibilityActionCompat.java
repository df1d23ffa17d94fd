/*
 * Wraps a platform AccessibilityNodeInfo.AccessibilityAction with an integer id, an optional
 * argument class and an optional converter, and builds a fixed set of standard actions once, when
 * the class is first loaded. Each instance ends up holding a platform action: either one passed in
 * or one built from the id and label. Identity, hashing and getId all come from that platform
 * action. toString turns actionId into a symbolic name through AccessibilityActionFormatter and
 * can fall back to the action's label. Actions added in later platform releases are gated on the
 * running SDK level.
 */
package unnamed;

import android.os.Build;

public final class AccessibilityActionCompat {
   /**
    * Id given at construction; toString names the action from this value, whereas getId asks the
    * platform action.
    */
   public final int actionId;
   /**
    * Every instance built in this class gets null here; only callers of the five-argument
    * constructor can set it.
    */
   public final RemoteActionConverter converter;
   /**
    * Type describing the arguments the action takes, such as SetTextArguments for id 2097152; null
    * for actions without arguments.
    */
   public final Class commandClass;
   /**
    * Declared as Object, but getId and toString cast it to AccessibilityAction, so any other
    * object passed to the five-argument constructor makes those calls throw ClassCastException. It
    * is never null once constructed.
    */
   public final Object platformAction;
   public static final AccessibilityActionCompat clickAction;
   public static final AccessibilityActionCompat scrollForwardAction;
   public static final AccessibilityActionCompat scrollBackwardAction;
   public static final AccessibilityActionCompat expandAction;
   public static final AccessibilityActionCompat collapseAction;
   public static final AccessibilityActionCompat dismissAction;
   public static final AccessibilityActionCompat scrollUpAction;
   public static final AccessibilityActionCompat scrollDownAction;

   static {
      // Ids in this first group are single-bit values, each double the one before, from 1 up to
      // 2097152. None carries a label, and six of them get a command class.
      new AccessibilityActionCompat(1, (String)null);
      new AccessibilityActionCompat(2, (String)null);
      new AccessibilityActionCompat(4, (String)null);
      new AccessibilityActionCompat(8, (String)null);
      clickAction = new AccessibilityActionCompat(16, (String)null);
      new AccessibilityActionCompat(32, (String)null);
      new AccessibilityActionCompat(64, (String)null);
      new AccessibilityActionCompat(128, (String)null);
      new AccessibilityActionCompat(256, MoveAtGranularityArguments.class);
      new AccessibilityActionCompat(512, MoveAtGranularityArguments.class);
      new AccessibilityActionCompat(1024, MoveHtmlArguments.class);
      new AccessibilityActionCompat(2048, MoveHtmlArguments.class);
      scrollForwardAction = new AccessibilityActionCompat(4096, (String)null);
      scrollBackwardAction = new AccessibilityActionCompat(8192, (String)null);
      new AccessibilityActionCompat(16384, (String)null);
      new AccessibilityActionCompat(32768, (String)null);
      new AccessibilityActionCompat(65536, (String)null);
      new AccessibilityActionCompat(131072, SetSelectionArguments.class);
      expandAction = new AccessibilityActionCompat(262144, (String)null);
      collapseAction = new AccessibilityActionCompat(524288, (String)null);
      dismissAction = new AccessibilityActionCompat(1048576, (String)null);
      new AccessibilityActionCompat(2097152, SetTextArguments.class);
      // Read once so each later entry can choose between the platform's own action object and a
      // null that makes the constructor build one from the id.
      int sdkInt = Build.VERSION.SDK_INT;
      // From here on actionId is an android.R.id value, and the platform action is passed in
      // directly when the running SDK has it.
      new AccessibilityActionCompat(android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, (String)null, (RemoteActionConverter)null, (Class)null);
      new AccessibilityActionCompat(android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, (String)null, (RemoteActionConverter)null, ScrollToPositionArguments.class);
      scrollUpAction = new AccessibilityActionCompat(android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, (String)null, (RemoteActionConverter)null, (Class)null);
      new AccessibilityActionCompat(android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, (String)null, (RemoteActionConverter)null, (Class)null);
      scrollDownAction = new AccessibilityActionCompat(android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, (String)null, (RemoteActionConverter)null, (Class)null);
      new AccessibilityActionCompat(android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, (String)null, (RemoteActionConverter)null, (Class)null);
      // On SDK levels below 29 this passes null, so the constructor creates new
      // AccessibilityAction(android.R.id.accessibilityActionPageUp, null) instead. The same
      // pattern applies below with level 26 for move window, 28 for the tooltips, and 30, 32 and
      // 33 for the later entries.
      new AccessibilityActionCompat((android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction)(sdkInt >= 29?android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP:null), android.R.id.accessibilityActionPageUp, (String)null, (RemoteActionConverter)null, (Class)null);
      new AccessibilityActionCompat((android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction)(sdkInt >= 29?android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN:null), android.R.id.accessibilityActionPageDown, (String)null, (RemoteActionConverter)null, (Class)null);
      new AccessibilityActionCompat((android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction)(sdkInt >= 29?android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT:null), android.R.id.accessibilityActionPageLeft, (String)null, (RemoteActionConverter)null, (Class)null);
      new AccessibilityActionCompat((android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction)(sdkInt >= 29?android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT:null), android.R.id.accessibilityActionPageRight, (String)null, (RemoteActionConverter)null, (Class)null);
      new AccessibilityActionCompat(android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, (String)null, (RemoteActionConverter)null, (Class)null);
      new AccessibilityActionCompat(android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS, android.R.id.accessibilityActionSetProgress, (String)null, (RemoteActionConverter)null, SetProgressArguments.class);
      new AccessibilityActionCompat((android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction)(sdkInt >= 26?android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW:null), android.R.id.accessibilityActionMoveWindow, (String)null, (RemoteActionConverter)null, MoveWindowArguments.class);
      new AccessibilityActionCompat((android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction)(sdkInt >= 28?android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP:null), android.R.id.accessibilityActionShowTooltip, (String)null, (RemoteActionConverter)null, (Class)null);
      new AccessibilityActionCompat((android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction)(sdkInt >= 28?android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP:null), android.R.id.accessibilityActionHideTooltip, (String)null, (RemoteActionConverter)null, (Class)null);
      new AccessibilityActionCompat((android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction)(sdkInt >= 30?android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD:null), android.R.id.accessibilityActionPressAndHold, (String)null, (RemoteActionConverter)null, (Class)null);
      new AccessibilityActionCompat((android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction)(sdkInt >= 30?android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER:null), android.R.id.accessibilityActionImeEnter, (String)null, (RemoteActionConverter)null, (Class)null);
      new AccessibilityActionCompat((android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction)(sdkInt >= 32?android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START:null), android.R.id.accessibilityActionDragStart, (String)null, (RemoteActionConverter)null, (Class)null);
      new AccessibilityActionCompat((android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction)(sdkInt >= 32?android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP:null), android.R.id.accessibilityActionDragDrop, (String)null, (RemoteActionConverter)null, (Class)null);
      new AccessibilityActionCompat((android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction)(sdkInt >= 32?android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL:null), android.R.id.accessibilityActionDragCancel, (String)null, (RemoteActionConverter)null, (Class)null);
      new AccessibilityActionCompat((android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction)(sdkInt >= 33?android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS:null), android.R.id.accessibilityActionShowTextSuggestions, (String)null, (RemoteActionConverter)null, (Class)null);
      // The scroll-in-direction action is obtained from AccessibilityNodeInfoHelper and used only
      // on SDK 34 and above.
      new AccessibilityActionCompat((android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction)(sdkInt >= 34? AccessibilityNodeInfoHelper.scrollInDirectionAction() :null), android.R.id.accessibilityActionScrollInDirection, (String)null, (RemoteActionConverter)null, (Class)null);
   }

   /**
    * Label-only form: no converter or command class, and the platform action is always created
    * from actionId and label.
    */
   public AccessibilityActionCompat(int actionId, String label) {
      this((Object)null, actionId, label, (RemoteActionConverter)null, (Class)null);
   }

   /**
    * Argument-taking form with no label, so if the formatter does not know actionId, toString
    * reports ACTION_UNKNOWN.
    */
   public AccessibilityActionCompat(int actionId, Class commandClass) {
      this((Object)null, actionId, (String)null, (RemoteActionConverter)null, commandClass);
   }

   public AccessibilityActionCompat(Object platformAction, int actionId, String label, RemoteActionConverter converter, Class commandClass) {
      this.actionId = actionId;
      this.converter = converter;
      // Substituting a new action here keeps platformAction non-null, which getId and toString
      // rely on.
      if(platformAction == null) {
         this.platformAction = new android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction(actionId, label);
      } else {
         this.platformAction = platformAction;
      }

      this.commandClass = commandClass;
   }

   /**
    * Returns the wrapped platform action's id, not the actionId field.
    */
   public final int getId() {
      return ((android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction)this.platformAction).getId();
   }

   /**
    * Two wrappers are equal when their platform actions are equal; actionId, converter and
    * commandClass are ignored, which keeps equals in line with hashCode.
    */
   public final boolean equals(Object other) {
      if(other == null) {
         return false;
      } else if(!(other instanceof AccessibilityActionCompat)) {
         return false;
      } else {
         Object otherAction = ((AccessibilityActionCompat)other).platformAction;
         Object action = this.platformAction;
         if(action == null) {
            if(otherAction != null) {
               return false;
            }
         } else if(!action.equals(otherAction)) {
            return false;
         }

         return true;
      }
   }

   /**
    * Uses the platform action's hash so equal wrappers hash alike; 0 stands for a null action.
    */
   public final int hashCode() {
      Object action = this.platformAction;
      int hash;
      if(action != null) {
         hash = action.hashCode();
      } else {
         hash = 0;
      }

      return hash;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("AccessibilityActionCompat: ");
      // The label replaces the symbolic name only when the formatter answers ACTION_UNKNOWN and
      // the label is non-null. For example, an id unknown to the formatter with label Share gives
      // "AccessibilityActionCompat: Share", while a null label gives "AccessibilityActionCompat:
      // ACTION_UNKNOWN".
      String name = AccessibilityActionFormatter.getActionSymbolicName(this.actionId);
      if(name.equals("ACTION_UNKNOWN")) {
         Object action = this.platformAction;
         if(((android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction)action).getLabel() != null) {
            name = ((android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction)action).getLabel().toString();
         }
      }

      return builder.append(name).toString();
   }
}
