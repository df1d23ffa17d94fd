#!/usr/bin/env bash
# Starts the app under Robolectric (its host here) and runs the given steps, e.g.
#   ./run-app.sh "click:next_button" "type:email=a@b.c" back alarms prefs
# Steps: click:<id>, clicktext:<text>, type:<id>=<text>, item:<id>=<n>, back, wait:<ms>,
# alarms (fires the alarms set), push:<key=value,...> (a push message to the app's messaging
# service), docs:<collection path> (the Firestore documents there), put:<document path>=<json>
# (stores a document as the server would hold it, e.g. a breed), prefs, files. A showing
# dialog is printed after the screen, and its views are found first.
# The screen is printed after each step; a PNG goes to target/screen.png.
cd "$(dirname "$0")"
steps=""
for s in "$@"; do steps="${steps:+$steps ;; }$s"; done
mvn -B -q -o test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false \
    -Dlauncher.steps="$steps" -DtrimStackTrace=false 2>&1 | grep -v '^\[INFO\]'
