#!/usr/bin/env bash
# Builds and runs the tests. Robolectric's Android 15 (SDK 35) needs a JDK of 21 or newer.
set -euo pipefail
cd "$(dirname "$0")/.."
. build/jdk.sh
mvn -B test "$@"
