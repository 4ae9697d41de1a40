#!/usr/bin/env bash
# Starts the stand-in server (stubs/server) and the app under Robolectric from its launcher
# activity, pointed at that server; leaves what the screen shows in target/start/screen.png and
# target/start/screen.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target/start
rm -rf target/server && mkdir -p target/server
mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/start/server.classpath
javac -cp "$(cat target/start/server.classpath)" -d target/server stubs/server/standin/*.java
java -cp "target/server:$(cat target/start/server.classpath)" standin.StandInServer 0 > target/start/server.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for _ in $(seq 100); do grep -q "listening on" target/start/server.log && break; sleep 0.2; done
port=$(sed -n 's/^listening on //p' target/start/server.log)
tools/build.sh -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
    -Dstart.server="http://127.0.0.1:$port/" -Dstart.out="$PWD/target/start"
echo "screen: target/start/screen.png, texts: target/start/screen.txt"
cat target/start/screen.txt
