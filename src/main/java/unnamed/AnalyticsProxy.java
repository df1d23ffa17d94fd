/*
 * Declares an analytics facade: logging events with Bundle parameters, timing ad-unit exposure,
 * and reading and setting user and conditional user properties. It also reads identifiers such as
 * the app instance id and the current screen.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AnalyticsProxy {
   void beginAdUnitExposure(String adUnitId);

   void clearConditionalUserProperty(String origin, String name, Bundle params);

   void logEvent(String origin, String name, Bundle params);

   void endAdUnitExposure(String adUnitId);

   long generateEventId();

   String getAppInstanceId();

   String getCurrentScreenClass();

   String getCurrentScreenName();

   List getConditionalUserProperties(String origin, String name);

   String getGmpAppId();

   int getMaxUserProperties(String origin);

   Map getUserProperties(String origin, String name, boolean includeInternal);

   void setConditionalUserProperty(Bundle params);
}
