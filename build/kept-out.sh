#!/usr/bin/env bash
# Recomputes kept-out.txt as a fixed point: compiles on a clean class folder, adds every source file
# with a compile error, and repeats until the build compiles. Start from an emptied kept-out.txt to
# bring in all that compiles now (reasons after '#' are then to be written again).
set -u
cd "$(dirname "$0")/.."
for i in $(seq 1 40); do
  rm -rf app/target/classes
  if mvn -B -ntp -o -q compile > target-kept-out.log 2>&1; then echo "pass $i: compiles"; rm -f target-kept-out.log; exit 0; fi
  grep -oE "^\[ERROR\] $PWD/app/target/app-sources/[^:]+\.(kt|java)" target-kept-out.log |
    sed "s|^\[ERROR\] $PWD/app/target/app-sources/|src/main/java/|" | sort -u > target-kept-out.new
  n=$(wc -l < target-kept-out.new); echo "pass $i: $n files with errors"
  if [ "$n" = 0 ]; then tail -30 target-kept-out.log; exit 1; fi
  cat kept-out.txt target-kept-out.new | sort -u > target-kept-out.tmp && mv target-kept-out.tmp kept-out.txt
done
