#!/usr/bin/env bash
# Quick compile check with javac alone (no Kotlin), for work on stubs/ and src/main/java without a full build.
# Needs one earlier `mvn -DskipTests compile` (or `bash build/resources.sh`) for target/classpath.txt, the AAR classes and R.
# Usage: bash build/check.sh FILE.java...   (other sources are read from the source path as needed)
cd "$(dirname "$0")/.."
out=$(mktemp -d)
javac -nowarn -proc:none -Xmaxerrs 5000 -encoding UTF-8 -d "$out" \
  -cp "$(cat target/classpath.txt):target/aar-classes" \
  -sourcepath stubs/java:src/main/java:target/generated-sources/r "$@"
rc=$?; rm -rf "$out"; exit $rc
