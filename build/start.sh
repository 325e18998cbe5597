#!/usr/bin/env bash
# The start command: starts the backend stand-in (stubs/java/backendstub) as a process of its own on
# 127.0.0.1, then the app from its launcher under Robolectric (src/test/java/com/ixvenex/poker/StartApp.kt),
# which prints each screen it shows. Usage: bash build/start.sh (the app's own log goes to target/start.err)
set -euo pipefail
cd "$(dirname "$0")/.."
. build/jdk.sh
mvn -B -q test-compile
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/backend.classpath -Dmdep.includeScope=runtime -DincludeTypes=jar
"$JAVA_HOME/bin/java" -cp "target/classes:$(cat target/backend.classpath)" backendstub.BackendStubMainKt 0 > target/backend.log &
backend=$!
trap 'kill $backend' EXIT
until url=$(grep -o 'http://127.0.0.1:[0-9]*/' target/backend.log); do kill -0 $backend; sleep 0.2; done
echo "Backend stand-in at $url"
mvn -B -q surefire:test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dpoker.baseUrl="$url" 2> target/start.err
