#!/usr/bin/env bash
# Starts the backend stand-in (stubs/java/backendstub) as a process of its own on 127.0.0.1.
# Usage: bash build/backend.sh [port]   (default 8080; builds the classes first)
set -euo pipefail
cd "$(dirname "$0")/.."
. build/jdk.sh
mvn -B -q compile
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/backend.classpath -Dmdep.includeScope=runtime -DincludeTypes=jar
exec "$JAVA_HOME/bin/java" -cp "target/classes:$(cat target/backend.classpath)" backendstub.BackendStubMainKt "${1:-8080}"
