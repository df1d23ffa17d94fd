#!/usr/bin/env bash
# Starts the app under Robolectric (its host here) and runs the given steps, e.g.
#   ./run-app.sh "click:next_button" "type:email=a@b.c" back alarms prefs
# Steps: click:<id>, clicktext:<text>, type:<id>=<text>, item:<id>=<n> (page, row, picker, seek
# bar, rating bar), hold:<id>, release:<id>, back, wait:<ms>, launch (the app's icon again),
# alarms (fires the alarms set), push:<key=value,...> (a push message to the app's messaging
# service), notification:<n> (taps the n-th notification), location:<lat>,<lng>,
# products:<id>=<price>[/<trial>],... (the store's listing), picture:<file> (a gallery app's answer
# to the app's request for a picture), docs:<collection path> (the Firestore
# documents there), put:<document path>=<json> (a document the server holds; users/ is refused),
# config:<key>=<value> (a Remote Config value), prefs, files. put: and config: given first are
# done before the app starts. A showing dialog is printed after the screen, and its views are
# found first; declared permissions are allowed when asked.
# The screen is printed after each step; a PNG goes to target/screen.png.
cd "$(dirname "$0")"
steps=""
for s in "$@"; do steps="${steps:+$steps ;; }$s"; done
mvn -B -q -o test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false \
    -Dlauncher.steps="$steps" -DtrimStackTrace=false 2>&1 | grep -v '^\[INFO\]'
