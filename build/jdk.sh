# Sourced: points JAVA_HOME at a JDK of 21 or newer (the machines have Temurin 25 under /usr/lib/jvm).
for jdk in /usr/lib/jvm/temurin-2[5-9]-* /usr/lib/jvm/temurin-2[1-4]-* /usr/lib/jvm/java-2[1-9]-openjdk-*; do
  if [ -x "$jdk/bin/javac" ]; then export JAVA_HOME="$jdk"; break; fi
done
[ -n "${JAVA_HOME:-}" ] || { echo "no JDK 21+ under /usr/lib/jvm" >&2; exit 1; }
